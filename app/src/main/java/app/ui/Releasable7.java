/*
 * Single-method interface with a no-argument, no-result release call.
 */
package app.ui;

public interface Releasable7 {
   void release();
}
