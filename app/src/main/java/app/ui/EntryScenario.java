/*
 * Three entry scenarios, each holding a fixed int code equal to its ordinal: 0, 1 and 2.
 */
package app.ui;

public enum EntryScenario {
    REGISTRATION(0),
    EXISTING(1),
    EDIT(2);
    
    public final int scenario;

    public final int getScenario() {
        return this.scenario;
    }

    private EntryScenario(int i) {
        this.scenario = i;
    }
}
