/*
 * Processor that SDUIKitView registers under "extra_info"; its null result makes resolveSchema
 * move on to other parameters.
 */
package app.ui;

public final class ExtraInfoProcessor implements ParamProcessor {
    public final SDUIKitView view;

    public ExtraInfoProcessor(SDUIKitView view) {
        this.view = view;
    }

    // Extra info never replaces the schema.
    @Override
    public final String process(Object obj) {
        return null;
    }
}
