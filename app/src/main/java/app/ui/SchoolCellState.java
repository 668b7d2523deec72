/*
 * Exposes the mutable school and enabled-flag flows that CorrectSchoolBindLambda collects.
 */
package app.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface SchoolCellState extends ImageListAware {

    MutableStateFlow<CorrectSchool> getSchoolFlow();

    MutableStateFlow isEnabled();
}
