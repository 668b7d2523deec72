/*
 * Stores the raw int for client_ai_data_collection_downgrade_opt, requested with 0, so callers
 * compare the value themselves.
 */
package app.ui;

public final class ClientAiDataCollectionDowngradeOpt {
    public static final int clientAiDataCollectionDowngradeOpt;

    static {
        clientAiDataCollectionDowngradeOpt =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "client_ai_data_collection_downgrade_opt", true);
    }
}
