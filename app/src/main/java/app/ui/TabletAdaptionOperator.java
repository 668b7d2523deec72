package app.ui;

import java.io.Serializable;

/**
 * Marker interface that extends Serializable and adds no methods of its own.
 */
public interface TabletAdaptionOperator extends Serializable {
}
