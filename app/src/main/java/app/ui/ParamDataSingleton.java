/*
 * Provides one shared instance, which ParamBuilder3 exposes as its DEFAULT.
 */
package app.ui;

public final class ParamDataSingleton {
  public static final ParamDataSingleton INSTANCE = new ParamDataSingleton();
}
