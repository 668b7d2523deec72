package app.ui;

import kotlin.time.TimeMark;

// Interface that extends TimeMark and Comparable to compare time marks
public interface ComparableTimeMark extends TimeMark, Comparable<ComparableTimeMark> {}
