/*
 * Contract that lets callers find an interest's index and read the current selection list.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct;

import java.util.List;

public interface InterestSelectionHost {
   int indexOfInterest(NewUserInterestStruct interest);

   List<NewUserInterestStruct> getSelectedInterests();
}
