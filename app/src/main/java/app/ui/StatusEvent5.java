/*
 * Immutable event pairing a name with an int status, both set once in the constructor.
 */
package app.ui;

public final class StatusEvent5 {
    public final String name;
    public final int status;

    public StatusEvent5(String name, int status) {
        this.name = name;
        this.status = status;
    }

}
