/*
 * Subscriber attached to the sources SupplierDataSource keeps. It feeds their results, failures
 * and progress back into that owner so the owner can promote a result or move on to its next
 * supplier.
 */
package app.ui;

public final class ChainSubscriber implements DataSubscriber {
    public final SupplierDataSource owner;

    public ChainSubscriber(SupplierDataSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancellation(AbstractDataSource dataSource) {
    }

    @Override
    public final void onFailure(DataSource dataSource) {
        this.owner.onSourceFinished(dataSource);
    }

    @Override
    public final void onNewResult(DataSource dataSource) {
        SupplierDataSource supplierDataSource;
        if (dataSource.hasResult()) {
            supplierDataSource = this.owner;
            DataSource previousResult = null;
            boolean isFinal = dataSource.isFinal();
            // Under the owner's lock, only the current source can become the result. It replaces
            // an existing result only when it is final, so an intermediate result never displaces
            // an earlier one.
            synchronized (supplierDataSource) {
                if (dataSource == supplierDataSource.currentSource && dataSource != supplierDataSource.resultSource) {
                    if (supplierDataSource.resultSource == null || isFinal) {
                        previousResult = supplierDataSource.resultSource;
                        supplierDataSource.resultSource = dataSource;
                    }
                }
            }
            // The displaced result is closed after the lock is released; null means nothing was
            // replaced.
            SupplierDataSource.closeQuietly(previousResult);
            if (dataSource == supplierDataSource.getResultSource()) {
                // The owner is notified only if this source actually won. The owner's getResult
                // reads from the result source, so null is passed as the value here.
                supplierDataSource.setResult(null, dataSource.isFinal());
            }
        } else if (dataSource.isFinal()) {
            this.owner.onSourceFinished(dataSource);
        }
    }

    @Override
    public final void onProgressUpdate(AbstractDataSource dataSource) {
        SupplierDataSource supplierDataSource = this.owner;
        // Taking the max keeps the owner's progress from going backwards when a later source
        // starts lower.
        supplierDataSource.setProgress(Math.max(supplierDataSource.getProgress(), dataSource.getProgress()));
    }
}
