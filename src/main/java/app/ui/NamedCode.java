/*
 * Event pairing a name with an integer code.
 */
package app.ui;

public final class NamedCode implements BaseEvent {

    public final String name;

    public final int code;

    public NamedCode(String str, int i) {
        this.name = str;
        this.code = i;
    }
}
