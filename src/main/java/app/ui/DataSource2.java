/*
 * Defines two enum constants, Local and NetWork, with an empty constructor.
 */
package app.ui;

public enum DataSource2 {
    Local,
    NetWork;

    DataSource2() {
    }
}
