/*
 * Implements every tracking call as an empty method, so nothing is recorded or sent.
 */
package app.ui;

public final class NoOpEventTracker implements EventTracker13 {
    
    /**
     * Arguments may be null or empty without effect, since none of them is read.
     */
    @Override
    public final void track(Integer Code, String Handler, String Result,  String Key){}
   @Override
    public final void trackCode(int Code, String Msg){}
    @Override
    public final void trackDetail(Integer Id, String Method, String Key, String Handler, String Result){}
   @Override
    public final void trackKey(String Key){}
   @Override
    public final void trackResult(Integer Code, String Handler, String Result){}
   @Override
    public final void trackTag(String Tag){}

}
