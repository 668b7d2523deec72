/*
 * Single-method callback that receives a numeric code, a description and a result string.
 */
package app.ui;

public interface ResultCallback91 {
    void onResult(int code, String desc, String result);
}
