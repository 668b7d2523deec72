/*
 * Interface that adds no methods to Serializable; implementing it only marks a type as
 * serializable.
 */
package app.ui;

import java.io.Serializable;

public interface InboxSerializable extends Serializable {
}
