/*
 * Implemented by objects that can hand out an EditStrategy.
 */
package app.ui;

public interface HasStrategy {
  EditStrategy getStrategy();
}
