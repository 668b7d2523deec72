/*
 * Lists five performance drop kinds, each with a short label that getName returns; for example,
 * UIFps gives "fps".
 */
package app.ui;

public enum PerfDropType {
    Perf("perf"),
    Thermal("thermal"),
    UIFps("fps"),
    Drop3("drop3"),
    Cpu("cpu");
    
    public final String label;

    private PerfDropType(String label) {
        this.label = label;
    }

    public String getName() {
        return this.label;
    }
}
