/*
 * Three ways to get a ResultValue: from a converter, from a flag, or from defaults.
 */
package app.ui;

public interface ResultFactory4 {
   ResultValue create(GsonConverter converter);

   ResultValue createWithFlag(boolean flag);

   ResultValue createDefault();
}
