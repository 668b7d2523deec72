/*
 * Final class with no members, usable only as its own type.
 */
package app.ui;

public final class MixMallSentinel {
}
