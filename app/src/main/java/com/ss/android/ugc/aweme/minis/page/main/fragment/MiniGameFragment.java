package com.ss.android.ugc.aweme.minis.page.main.fragment;

import androidx.fragment.app.Fragment;

/** The page that hosts a mini game. */
public class MiniGameFragment extends Fragment {
}
