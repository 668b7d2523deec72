/*
 * Logging callback that receives plain string messages through two methods.
 */
package app.ui;

public interface TaskLogger {
   void debug(String message);

   void i(String message);
}
