/*
 * Three-constant enum with ordinals running PERSONALIZED 0 through NON_PERSONALIZED_COUNTRY_ONLY
 * 2.
 */
package app.ui;

public enum ConsentMode {
    PERSONALIZED, NON_PERSONALIZED, NON_PERSONALIZED_COUNTRY_ONLY
}
