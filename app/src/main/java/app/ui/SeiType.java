/*
 * Four SEI-related constants whose ordinals follow declaration order, with DEFAULT_OCCUPY first.
 */
package app.ui;

public enum SeiType {
    DEFAULT_OCCUPY,

    METADATA,

    SEI,

    METADATA_SEI
}
