package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * An event object: it groups the parameters that it brings into an event definition, and defines
 * events from their names and parameters.
 */
public abstract class EventBase2 {
    public final EventParam5 buildParam(EventParam5... params) {
        return new Group(this, params);
    }

    public final EventParam5 withParams(EventParam5... params) {
        return buildParam(params);
    }

    public final EventParam5 paramGroup(EventParam5... params) {
        return buildParam(params);
    }

    public final EventParam5 group(EventParam5... params) {
        return buildParam(params);
    }

    public final EventParam5 createParam(EventParam5... params) {
        return buildParam(params);
    }

    public static EventDefinition2 define(String category, String name, String label, EventParam5... params) {
        return new EventDefinition2(category, name, label, params);
    }

    public static EventDefinition2 create(String category, String name, String label, EventParam5... params) {
        return define(category, name, label, params);
    }

    public static EventDefinition2 build(String category, String name, String label, EventParam5... params) {
        return define(category, name, label, params);
    }

    public static EventDefinition2 createEvent(String category, String name, String label, EventParam5... params) {
        return define(category, name, label, params);
    }

    /**
     * The parameters of one event object, named after its class. A group has no value of its own,
     * so it reads none.
     */
    public static final class Group implements EventParam5<Object, Object> {
        public final EventBase2 event;
        public final EventParam5[] params;

        public Group(EventBase2 event, EventParam5[] params) {
            this.event = event;
            this.params = params;
        }

        @Override
        public String getName() {
            return event.getClass().getSimpleName();
        }

        @Override
        public boolean isRequired() {
            return false;
        }

        @Override
        public Function1<ServiceLocator4, Object> getTransform() {
            return null;
        }

        @Override
        public Object apply(Object value) {
            return value;
        }
    }
}
