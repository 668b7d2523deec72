/*
 * Two source kinds, VENDOR at ordinal zero and PLATFORM at ordinal one.
 */
package app.ui;

public enum SourceType3 {
    VENDOR,
    PLATFORM
}
