/*
 * Empty final class; MinisPrefetchEntry creates a fresh one for each entry as its metadata.
 */
package app.ui;

public final class MinisPrefetchMetadata {
}
