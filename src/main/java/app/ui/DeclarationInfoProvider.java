/*
 * Builds the declaration info shown for a feed item from its payload: a localized label that joins
 * a month-day date and a location, plus the full date, location and term link.
 * getDeclarationSummary reuses it to list which fields exist, but only when the declaration
 * service has a consumer. showDeclarationPopup hands a DeclarationInfo to a disclosure sheet on
 * the top scene host's activity. Dates are Unix seconds formatted in UTC, and a date that is
 * missing, zero or negative is treated as absent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.DeclarationPayload;
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.DateFormatSymbols;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

public final class DeclarationInfoProvider implements DeclarationProvider {
    /**
     * Returns null when the item or its payload is null. Otherwise it always returns an info
     * object, even if every field is empty.
     */
    public static final DeclarationInfo getDeclarationInfo(Aweme aweme) {
        String fullDate = null;
        if (aweme != null) {
            DeclarationPayload payload = DeclarationPayloadHelper.getPayload(aweme);
            if (payload != null) {
                Long date = payload.getDate();
                String text = "";
                long seconds;
                String monthDay;
                // Only a positive date is formatted, e.g. 86400 gives "January 2" in an English
                // locale. Null or non-positive dates leave monthDay null.
                if (date != null && (seconds = date) > 0L) {
                    // The payload date is in seconds
                    long millis = seconds * 1000;
                    Object result;
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            result = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
                                    .format(DateTimeFormatter.ofPattern("MMMM d", Locale.getDefault()));
                        } else {
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar.setTimeInMillis(millis);
                            // Calendar fields 2 and 5 are the zero-based MONTH and DAY_OF_MONTH.
                            // The month name falls back to the one-based number if the locale
                            // lacks it.
                            Integer month = calendar.get(2);
                            Integer day = calendar.get(5);
                            Pair pair = new Pair<>(month, day);
                            String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getMonths();
                            int monthIndex = ((Number) pair.getFirst()).intValue();
                            StringBuilder builder = StringBuilderUtils.obtain();
                            Object monthName = (String) ArrayUtils.getOrNull(monthIndex, months);
                            result = StringBuilderUtils.build(builder.append(monthName == null ? Integer.valueOf(monthIndex + 1) : monthName)
                                    .append(' ').append(((Number) pair.getSecond()).intValue()));
                        }
                        ResultCompat.constructor_impl(result);
                    } catch (Throwable e) {
                        result = new ResultFailure(e);
                        ResultCompat.constructor_impl(result);
                    }
                    monthDay = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                    // A formatting failure gives an empty monthDay. The length check below then
                    // treats it like a missing date.
                    if (monthDay == null) {
                        monthDay = "";
                    }
                } else {
                    monthDay = null;
                }
                Long date1 = payload.getDate();
                if (date1 != null) {
                    long seconds1 = date1;
                    if (seconds1 > 0L) {
                        // The full "Month d, yyyy" form comes from DateFormatHelper under the same
                        // positive-date rule.
                        fullDate = DateFormatHelper.formatDate(seconds1);
                    }
                }
                String location = payload.getLocation();
                Context context = AppContextProvider.getApplicationContext();
                // Label choice: date and location use lxd, date alone uses lxe, and location alone
                // uses lxf. With neither, the text stays "".
                if (monthDay != null && monthDay.length() > 0) {
                    if (location != null && location.length() > 0) {
                        text = context.getString(R.string.lxd, monthDay, location);
                    } else {
                        text = context.getString(R.string.lxe, monthDay);
                    }
                } else if (location != null && location.length() > 0) {
                    text = context.getString(R.string.lxf, location);
                }
                String location1 = payload.getLocation();
                String termLink = payload.getTermLink();
                // The location is read from the payload again, so it is passed even when empty.
                return new DeclarationInfo(text, fullDate, location1, termLink);
            }
        }
        return null;
    }

    public static final boolean hasDeclaration(Aweme aweme) {
        return DeclarationPayloadHelper.getPayload(aweme) != null;
    }

    @Override
    public final String getDeclarationSummary(Aweme aweme) {
        ArrayList arrayList = new ArrayList();
        // Without the service or its consumer, no info is built, and both fields count as absent.
        IDeclarationService iDeclarationServiceGet = DeclarationServiceProvider.get();
        DeclarationInfo declarationInfo;
        String date;
        if (iDeclarationServiceGet != null && iDeclarationServiceGet.getConsumer() != null) {
            declarationInfo = getDeclarationInfo(aweme);
            date = declarationInfo != null ? declarationInfo.date : null;
        } else {
            declarationInfo = null;
            date = null;
        }
        if (StringUtils.isNotEmpty(date)) {
            arrayList.add("date");
        }
        if (StringUtils.isNotEmpty(declarationInfo != null ? declarationInfo.location : null)) {
            arrayList.add("location");
        }
        // Present fields are joined with commas, e.g. "date,location" when both exist or
        // "location" when only the location does.
        return ListUtils17.join(arrayList, ",", null, null, null, 62);
    }

    @Override
    public final void showDeclarationPopup(DeclarationInfo declarationInfo) {
        ScenePageHost topHost = StackState.getTopHost();
        Activity activity;
        // With no top host or activity, a null host activity is passed to the sheet.
        HostActivity findHostActivity = (topHost == null || (activity = topHost.getActivity()) == null) ? null : SAFExtensionKt.findHostActivity(activity);
        ScenePageHost topHost2 = StackState.getTopHost();
        // The lifecycle owner is read from the top host a second time, and it is null when there
        // is no host.
        PopupManager.show(new DisclosureSheet(findHostActivity, declarationInfo, new LifecycleOwnerSceneProvider(topHost2 != null ? topHost2.getLifecycleOwner() : null, findHostActivity)), true);
    }
}
