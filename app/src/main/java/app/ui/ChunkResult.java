/*
 * Abstract generic base with type parameter R and no members.
 */
package app.ui;

public abstract class ChunkResult<R> {
}
