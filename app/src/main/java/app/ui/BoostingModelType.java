/*
 * Enumerates two constants, XGB and LGBM, with no fields or behaviour.
 */
package app.ui;

public enum BoostingModelType {
    XGB,
    LGBM;
}
