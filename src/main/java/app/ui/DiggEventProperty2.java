/*
 * Singleton property reference to AnchorEventBus.diggEvent; get reads that field directly, so the
 * receiver must be an AnchorEventBus.
 */
package app.ui;

public final class DiggEventProperty2 extends EventPropertyReference {
    public static final DiggEventProperty2 instance = new DiggEventProperty2();

    public DiggEventProperty2() {
        super(AnchorEventBus.class, "diggEvent", "getDiggEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggUpdateEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AnchorEventBus) obj).diggEvent;
    }
}
