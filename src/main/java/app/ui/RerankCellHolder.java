/*
 * Implemented by cells that carry rerank info; the show reporter reads its id and its source from
 * it.
 */
package app.ui;

public interface RerankCellHolder {
    RerankInfo getRerankInfo();
}
