/*
 * Holds no fields; toString always returns fixed text with event 0, eventParams 0, eventInfo 0 and
 * extraInfo shown as null inside single quotes.
 */
package app.ui;

public final class EventData2 {
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("EventData{event=");
        newBuilder.append(0);
        newBuilder.append(", eventParams=");
        newBuilder.append(0L);
        newBuilder.append(", eventInfo=");
        newBuilder.append(0L);
        newBuilder.append(", extraInfo='");
        newBuilder.append((String) null);
        newBuilder.append('\'');
        newBuilder.append('}');
        return StringBuilderUtils.build(newBuilder);
    }
}
