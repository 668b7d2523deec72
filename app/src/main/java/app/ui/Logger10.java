/*
 * Declares three no-argument logging hooks, d, i and e, passing no message.
 */
package app.ui;

public interface Logger10 {
   void d();

   void i();

   void e();
}
