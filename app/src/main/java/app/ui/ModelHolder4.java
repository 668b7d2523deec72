/*
 * Abstract base class, generic over a model type, with no members.
 */
package app.ui;

public abstract class ModelHolder4<M> {
}
