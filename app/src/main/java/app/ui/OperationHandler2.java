/*
 * Tests fetched values against a node's value and operation; isReady gates preheat calls.
 */
package app.ui;

public interface OperationHandler2 {
    boolean evaluate(Object fetchedValue, String nodeValue, String operation);

    void preheat(String str);

    boolean isReady();
}
