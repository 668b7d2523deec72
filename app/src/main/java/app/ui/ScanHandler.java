package app.ui;

/**
 * ScanHandler - Interface for handling scan results
 */
public interface ScanHandler {
    
    
    /**
     * Handlers report their type and name and return whether handle() accepted the url.
     */
    String getType();
    
    
    String getName();
    
    
    boolean handle(int pageType, String url);
}
