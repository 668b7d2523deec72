/*
 * Single-method contract for any object that can supply an access key string.
 */
package app.ui;

public interface AccessKeyProvider2 {
    public String getAccessKey();
}
