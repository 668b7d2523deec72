package app.ui;

public final class ErrorEventGetter extends PropertyGetterReference {
    public static final ErrorEventGetter INSTANCE = new ErrorEventGetter();

    @Override
    public final Object get(Object obj) {
        return ((FeedItemEvent) obj).errorEvent;
    }

    public ErrorEventGetter() {
        super(FeedItemEvent.class, "errorEvent", "getErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
