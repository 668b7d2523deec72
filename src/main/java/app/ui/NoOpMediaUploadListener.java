package app.ui;

/**
 * Ignores upload start and end events along with their string and sender.
 */
public final class NoOpMediaUploadListener implements MediaUploadListener2 {

    @Override
    public final void onUploadEnd(final String data,final EventSender sender){}
   @Override
    public final void onUploadStart(final String data,final EventSender sender){}
   
}
