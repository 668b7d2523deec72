/*
 * Four constants naming ad and analytics data categories; they carry no data.
 */
package app.ui;

public enum ConsentType2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION;

    private ConsentType2() {
    }
}
