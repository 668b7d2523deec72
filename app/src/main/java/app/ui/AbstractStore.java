/*
 * Abstract base type, generic over an AssemContextHolder subtype, that declares no members.
 */
package app.ui;

public abstract class AbstractStore<T extends AssemContextHolder> {
}
