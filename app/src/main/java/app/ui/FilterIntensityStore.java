/*
 * Contract for reading a filter bean's integer intensity, with a FilterStore alongside, and for
 * storing it.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public interface FilterIntensityStore {
   int readIntensity(FilterBean bean, FilterStore store);

   void writeIntensity(FilterBean bean, int intensity);
}
