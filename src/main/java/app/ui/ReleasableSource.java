package app.ui;

/**
 * release is the single extra operation added on top of SourceBase.
 */
public interface ReleasableSource extends SourceBase {
    void release();
}
