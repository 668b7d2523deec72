/*
 * Marker interface that only adds Serializable; it declares no methods.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListItemSerializable extends Serializable {
}
