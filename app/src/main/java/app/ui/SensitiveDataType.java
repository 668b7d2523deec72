/*
 * Plain enum of three constants, with ordinals 0 to 2 in declaration order.
 */
package app.ui;

public enum SensitiveDataType {
    PLAIN_TEXT,
    PHONE_NUMBER,
    EMAIL
}
