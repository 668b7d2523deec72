/*
 * Resource kinds, of which ResourceMonitor weights only Cpu, Memory and Battery.
 */
package app.ui;

public enum ResourceType2 implements ResourceKind {
    Cpu,
    Memory,
    Net,
    Storage,
    Traffic,
    Battery,
    Idle,
    Temperature,
    PowerMode,
    Fluency,
    None;
}
