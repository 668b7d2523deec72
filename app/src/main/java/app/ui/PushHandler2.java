package app.ui;

/**
 * Adds no methods; it is the handler type an AlveVexItem supplies.
 */
public interface PushHandler2 extends AlveVexHandler4 {
}
