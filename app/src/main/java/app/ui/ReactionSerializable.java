/*
 * Marks reaction types as Java-serializable without adding any methods of its own.
 */
package app.ui;

import java.io.Serializable;

public interface ReactionSerializable extends Serializable {
}
