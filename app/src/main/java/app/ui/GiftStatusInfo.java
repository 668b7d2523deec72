/*
 * Plain holder for a numeric code and three text fields.
 */
package app.ui;

public final class GiftStatusInfo {
    public String description;
    public String subtitle;
    public String title;
    public int code;
}
