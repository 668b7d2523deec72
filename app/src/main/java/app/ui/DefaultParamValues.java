/*
 * Implements ParamValuesProvider without adding any members of its own.
 */
package app.ui;

public final class DefaultParamValues implements ParamValuesProvider {
}
