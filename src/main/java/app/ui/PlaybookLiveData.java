/*
 * Groups the observable state of a playbook screen as MutableLiveData fields that callers read and
 * set directly; the class contains no logic.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.PlaybookTagAggregation;

/**
 * LiveData holders for playbook state.
 */
public final class PlaybookLiveData {
    /**
     * Every field except loading and counter starts as null, so observers must handle null until a
     * value is set.
     */
    public final MutableLiveData<Boolean> autoStartEnabled = new MutableLiveData<>(null);
    public final MutableLiveData<PlaybookDetail> playbook = new MutableLiveData<>(null);
    public final MutableLiveData<String> playbookKey = new MutableLiveData<>(null);
    /**
     * Starts as FALSE rather than null, so an observer sees a definite loading value at once.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<LinkedHashMap<String, List<PlaybookTask>>> groupedSteps = new MutableLiveData<>(null);
    public final MutableLiveData<ArrayList<PlaybookTask>> entities = new MutableLiveData<>(null);
    public final MutableLiveData<PlaybookStep> currentStatus = new MutableLiveData<>(null);
    public final MutableLiveData<List<PlaybookTagAggregation>> tagAggregations = new MutableLiveData<>(null);
    public final MutableLiveData<Map<Integer, List<Integer>>> entityGroups = new MutableLiveData<>(null);
    public final MutableLiveData<Map<String, String>> stringMap = new MutableLiveData<>(null);
    /**
     * Starts at 0, not null.
     */
    public final MutableLiveData<Integer> counter = new MutableLiveData<>(0);
    public final MutableLiveData<List<Integer>> indexList = new MutableLiveData<>(null);
}
