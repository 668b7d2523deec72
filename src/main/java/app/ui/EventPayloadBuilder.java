/*
 * Builds an EventPayload15 message, starting from its default instance. Each setter calls
 * copyOnWrite first so the write lands on a copy the builder owns rather than on the shared
 * default, then stores the timestamp, tag or origin through the message's static setters.
 */
package app.ui;

public final class EventPayloadBuilder extends GeneratedBuilder<EventPayload15, EventPayloadBuilder> implements MessageOrBuilder {
        public EventPayloadBuilder() {
            super(EventPayload15.getDefaultInstance());
        }

        public final void setTimestamp(long timestamp) {
            this.copyOnWrite();
            EventPayload15.setTimestamp(this.instance, timestamp);
        }

        public final void setTag(String tag) {
            this.copyOnWrite();
            EventPayload15.setTag(this.instance, tag);
        }

        public final void setOrigin(String origin) {
            this.copyOnWrite();
            EventPayload15.setOrigin(this.instance, origin);
        }
    }
