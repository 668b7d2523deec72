/*
 * Empty interface; RecordControlApi passes values of this type through setPhaseHelper and
 * getRecordOptions.
 */
package app.ui;

public interface RecordOptions {
}
