/*
 * Single-method contract supplying a float size, implemented via FloatSpecBase.
 */
package app.ui;

public interface FloatProvider2 {
  float getSize();
}
